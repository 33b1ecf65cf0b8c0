package app.net;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the app's page transformers.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
}
