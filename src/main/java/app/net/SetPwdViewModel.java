package app.net;

/**
 * The view model bound into SetPwdBinding.
 */
public class SetPwdViewModel {
}
