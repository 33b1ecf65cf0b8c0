/*
 * Maps this module's five call-screen layouts to their data binding classes and names its
 * dependency mappers. getDataBinder turns a layout resource id into a local index, then checks the
 * root view's tag against the expected "layout/<name>_0" string before building the binding; a
 * wrong tag throws, and an unknown layout returns null for other mappers to handle. getLayoutId
 * does the reverse lookup from tag to resource id through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. collectDependencies returns seven other mappers, one
 * per dependent module.
 */
package com.lanrafen.webrtc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not this module's.
     */
    private static final int LAYOUT_TIOCALLACTIVITY = 1;

    private static final int LAYOUT_TIOCALLAUDIONTFFRAGMENT = 2;

    private static final int LAYOUT_TIOCALLAUDIOREQFRAGMENT = 3;

    private static final int LAYOUT_TIOCALLVIDEONTFFRAGMENT = 4;

    private static final int LAYOUT_TIOCALLVIDEOREQFRAGMENT = 5;

    /**
     * Keys are R.layout ids and values are the local indices above; each entry needs a matching
     * switch case and InnerLayoutIdLookup entry.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.tio_call_activity, LAYOUT_TIOCALLACTIVITY);
        layoutIds.put(R.layout.tio_call_audio_ntf_fragment, LAYOUT_TIOCALLAUDIONTFFRAGMENT);
        layoutIds.put(R.layout.tio_call_audio_req_fragment, LAYOUT_TIOCALLAUDIOREQFRAGMENT);
        layoutIds.put(R.layout.tio_call_video_ntf_fragment, LAYOUT_TIOCALLVIDEONTFFRAGMENT);
        layoutIds.put(R.layout.tio_call_video_req_fragment, LAYOUT_TIOCALLVIDEOREQFRAGMENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that is not in the map yields 0, which fails the test below and reaches return
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // Without a tag the layout variant cannot be checked, so an untagged view is
                // rejected even when its layout is known.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_TIOCALLACTIVITY: {
                    // Only the _0 variant is accepted: a view inflated from tio_call_activity with
                    // tag "layout/tio_call_activity_0" gets a TioCallActivityBinding; any other
                    // tag throws.
                    if("layout/tio_call_activity_0".equals(tag)) {
                        return new app.net.TioCallActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tio_call_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_TIOCALLAUDIONTFFRAGMENT: {
                    if("layout/tio_call_audio_ntf_fragment_0".equals(tag)) {
                        return new app.net.TioCallAudioNtfFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tio_call_audio_ntf_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TIOCALLAUDIOREQFRAGMENT: {
                    if("layout/tio_call_audio_req_fragment_0".equals(tag)) {
                        return new app.net.TioCallAudioReqFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tio_call_audio_req_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TIOCALLVIDEONTFFRAGMENT: {
                    if("layout/tio_call_video_ntf_fragment_0".equals(tag)) {
                        return new app.net.TioCallVideoNtfFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tio_call_video_ntf_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TIOCALLVIDEOREQFRAGMENT: {
                    if("layout/tio_call_video_req_fragment_0".equals(tag)) {
                        return new app.net.TioCallVideoReqFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tio_call_video_req_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper does not handle the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and even a tagged set returns null, so this
            // mapper builds no binding from a view array.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is mapped; SparseArray.get returns null for any other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added, and the list keeps this order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.nortanex.androidutils.DataBinderMapperImpl());
        result.add(new com.nortanex.audiorecord.DataBinderMapperImpl());
        result.add(new com.nortanex.db.DataBinderMapperImpl());
        result.add(new com.nortanex.httpclient.DataBinderMapperImpl());
        result.add(new com.nortanex.imclient.DataBinderMapperImpl());
        result.add(new com.nortanex.webrtclib.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // BR id 0 is the "_all" entry.
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * The reverse of layoutIds, from tag string to resource id; its strings must match the
         * tags checked in getDataBinder.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/tio_call_activity_0", R.layout.tio_call_activity);
            sKeys.put("layout/tio_call_audio_ntf_fragment_0", R.layout.tio_call_audio_ntf_fragment);
            sKeys.put("layout/tio_call_audio_req_fragment_0", R.layout.tio_call_audio_req_fragment);
            sKeys.put("layout/tio_call_video_ntf_fragment_0", R.layout.tio_call_video_ntf_fragment);
            sKeys.put("layout/tio_call_video_req_fragment_0", R.layout.tio_call_video_req_fragment);
        }
    }
}
