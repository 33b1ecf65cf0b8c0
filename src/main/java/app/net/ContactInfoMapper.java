/*
 * Data-binding mapper that knows one layout: a view inflated from tio_friend_info_fragment whose
 * tag is that layout's tag gets a ContactInfoBinding, and every other lookup gets null or 0.
 */
package app.net;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.chat.R;

/**
 * Binds the friend-info layout (tio_friend_info_fragment) to ContactInfoBinding.
 */
public class ContactInfoMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the layout id and the root tag must match; a view of the right layout with any
        // other tag yields null.
        if (layoutId == R.layout.tio_friend_info_fragment && "layout/tio_friend_info_fragment_0".equals(view.getTag())) {
            return new ContactInfoBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/tio_friend_info_fragment_0".equals(tag) ? R.layout.tio_friend_info_fragment : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
