/*
 * Reuses TioCallAudioNtfFragmentBinding with no fields or behavior added; the constructor passes
 * the component and root view straight to it.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The same views as tio_call_audio_ntf_fragment.
 */
public class TioCallVideoReqFragmentBinding extends TioCallAudioNtfFragmentBinding {
    public TioCallVideoReqFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
