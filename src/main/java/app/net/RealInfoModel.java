package app.net;

/**
 * The model of RealInfoPresenter.
 */
public class RealInfoModel {
}
