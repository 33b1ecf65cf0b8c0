/*
 * Data binding for a form with a code input, a get-code view and an OK button, driven by a
 * FormViewModel with observable code, phone and locked fields. setViewModel, invalidateAll and
 * changes to those fields set bits in mDirtyFlags. executeBindings takes and clears the bits,
 * reads only the affected fields and re-registers their observers. It then updates the text,
 * enabled state and click listeners. Text typed into etCode flows back to viewModel.code through
 * inverseTextAttrChanged.
 */
package app.net;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lanrafen.account.R;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.qmui.TioShadowLayout;

public class FormBinding extends FormBindingBase {

	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slots 4 to 14 are plain views found by id; slots 0 to 3 are tagged bound views whose
		// tags the constructor clears.
		sViewsWithIds.put(R.id.iv_point1, 4);
		sViewsWithIds.put(R.id.iv_point2, 5);
		sViewsWithIds.put(R.id.iv_point3, 6);
		sViewsWithIds.put(R.id.v_line1, 7);
		sViewsWithIds.put(R.id.v_line2, 8);
		sViewsWithIds.put(R.id.tv_text1, 9);
		sViewsWithIds.put(R.id.tv_text2, 10);
		sViewsWithIds.put(R.id.tv_text3, 11);
		sViewsWithIds.put(R.id.tv_tip, 12);
		sViewsWithIds.put(R.id.ll_code, 13);
		sViewsWithIds.put(R.id.ll_ok, 14);
	}

	public OnClickListenerImpl1 okClickListener;
	public OnClickListenerImpl getCodeClickListener;
	/**
	 * Bits: 0x1 code, 0x2 phone, 0x4 locked, 0x8 viewModel, 0x10 full rebind. executeBindings adds
	 * 0x40/0x20 for phone non-empty/empty and 0x100/0x80 for code non-empty/empty.
	 */
	public long mDirtyFlags = -1L;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final QMUIRoundButton btnOk;

	public FormBinding(
		@Nullable DataBindingComponent bindingComponent,
		@NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	public FormBinding(
		DataBindingComponent bindingComponent,
		View root,
		Object[] bindings) {
		// The 3 is the number of observable local fields: slot 0 code, 1 phone, 2 locked.
		super(bindingComponent, root, 3
			, (TioEditText) bindings[1]
			, (ImageView) bindings[4]
			, (ImageView) bindings[5]
			, (ImageView) bindings[6]
			, (TioShadowLayout) bindings[13]
			, (TioShadowLayout) bindings[14]
			, (TextView) bindings[2]
			, (TextView) bindings[9]
			, (TextView) bindings[10]
			, (TextView) bindings[11]
			, (TextView) bindings[12]
			, (View) bindings[7]
			, (View) bindings[8]
		);
		this.etCode.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.btnOk = (QMUIRoundButton) bindings[3];
		this.btnOk.setTag(null);
		this.tvGetCode.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Each field mask in executeBindings (0x18, 0x19, 0x1b, 0x1e) includes 0x10, so this
			// bit alone rebinds everything.
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only the viewModel id is accepted; any other id returns false.
		if (LoginBR.viewModel == variableId) {
			setViewModel((FormViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable FormViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// 0x8 is inside every field mask, so a new model causes all fields to be reread.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(LoginBR.viewModel);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids match the updateRegistration slots used in executeBindings.
		switch (localFieldId) {
			case 0:
				return onCodeChanged((ObservableField<String>) object, fieldId);
			case 1:
				return onPhoneChanged((ObservableField<String>) object, fieldId);
			case 2:
				return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
		}
		return false;
	}

	public final boolean onCodeChanged(ObservableField<String> UiModelCode, int fieldId) {
		// Only a whole-object change (_all) marks the field dirty; other property ids return
		// false.
		if (fieldId == LoginBR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	public final boolean onPhoneChanged(ObservableField<String> UiModelPhone, int fieldId) {
		if (fieldId == LoginBR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onEnabledChanged(ObservableField<Boolean> UiModelEnabled, int fieldId) {
		if (fieldId == LoginBR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshot and clear under the lock, so bits set while binding stay for the next pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		FormViewModel viewModel = this.viewModel;
		OnClickListenerImpl1 okListener;
		OnClickListenerImpl getCodeListener;
		String codeValue;
		boolean hasCode;
		ObservableField<String> phone;
		String phoneValue;
		boolean hasPhone;

		if ((dirtyFlags & 0x1fL) != 0L) {
			// Listeners are rebuilt only for a new model or a full rebind, and only with a
			// non-null model; otherwise both stay null.
			if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
				OnClickListenerImpl1 okImpl = this.okClickListener;
				if (okImpl == null) {
					okImpl = new OnClickListenerImpl1();
					this.okClickListener = okImpl;
				}
				okListener = okImpl.setValue(viewModel);
				OnClickListenerImpl getCodeImpl = this.getCodeClickListener;
				if (getCodeImpl == null) {
					getCodeImpl = new OnClickListenerImpl();
					this.getCodeClickListener = getCodeImpl;
				}
				getCodeListener = getCodeImpl.setValue(viewModel);
			} else {
				okListener = null;
				getCodeListener = null;
			}
			// 0x1b covers code, phone, viewModel and full rebind, so a phone change also
			// recomputes the OK state, which needs both fields.
			long codeDirty = dirtyFlags & 0x1bL;
			if (codeDirty != 0L) {
				ObservableField<String> code;
				if (viewModel != null) {
					code = viewModel.code;
				} else {
					code = null;
				}
				// Registers slot 0 on the current code field, or clears it with null, so later
				// changes reach onCodeChanged.
				updateRegistration(0, code);
				if (code != null) {
					codeValue = code.get();
				} else {
					codeValue = null;
				}
				hasCode = !TextUtils.isEmpty(codeValue);
				// Records code emptiness as 0x100 or 0x80 for the steps below.
				if (codeDirty != 0L) {
					if (hasCode) {
						dirtyFlags |= 0x100L;
					} else {
						dirtyFlags |= 0x80L;
					}
				}
			} else {
				codeValue = null;
				hasCode = false;
			}
			// 0x1e covers phone, locked, viewModel and full rebind, since the get-code state
			// depends on phone and locked.
			long phoneDirty = dirtyFlags & 0x1eL;
			if (phoneDirty != 0L) {
				if (viewModel != null) {
					phone = viewModel.phone;
				} else {
					phone = null;
				}
				updateRegistration(1, phone);
				if (phone != null) {
					phoneValue = phone.get();
				} else {
					phoneValue = null;
				}
				hasPhone = !TextUtils.isEmpty(phoneValue);
				if (phoneDirty != 0L) {
					if (hasPhone) {
						dirtyFlags |= 0x40L;
					} else {
						dirtyFlags |= 0x20L;
					}
				}
			} else {
				phone = null;
				phoneValue = null;
				hasPhone = false;
			}
		} else {
			okListener = null;
			getCodeListener = null;
			phone = null;
			codeValue = null;
			phoneValue = null;
			hasCode = false;
			hasPhone = false;
		}

		// the code is not empty, so the phone has to be checked as well
		if ((dirtyFlags & 0x100L) != 0L) {
			if (viewModel != null) {
				phone = viewModel.phone;
			}
			// Rereads phone even if the block above skipped it, so hasPhone reflects the phone
			// field whenever the code is non-empty and a model is set.
			updateRegistration(1, phone);
			hasPhone = !TextUtils.isEmpty(phone != null ? phone.get() : phoneValue);
			if ((dirtyFlags & 0x1eL) != 0L) {
				if (hasPhone) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
		}

		long codeFlags = dirtyFlags & 0x1bL;
		// Parsed as (codeFlags != 0 && hasCode) ? hasPhone : false, so OK is enabled only when
		// code and phone are both non-empty. For code "1234" and an empty phone it is false.
		boolean okEnabled = codeFlags != 0L && hasCode ? hasPhone : false;
		boolean getCodeEnabled;
		// 0x40 is set only for a non-empty phone, so locked is read and registered in slot 2 only
		// then.
		if ((dirtyFlags & 0x40L) != 0L) {
			ObservableField<Boolean> locked;
			if (viewModel != null) {
				locked = viewModel.locked;
			} else {
				locked = null;
			}
			updateRegistration(2, locked);
			// safeUnbox turns a null locked value into false, so the view stays enabled when
			// locked is absent; locked true disables it.
			getCodeEnabled = !ViewDataBinding.safeUnbox(locked != null ? locked.get() : null);
		} else {
			getCodeEnabled = false;
		}
		long phoneFlags = dirtyFlags & 0x1eL;
		// Example: phone "123" with locked false gives true. An empty phone, or a pass without
		// phone bits, forces false.
		if (phoneFlags == 0L || !hasPhone) {
			getCodeEnabled = false;
		}

		// 0x19: the code text is pushed for code, viewModel or full-rebind changes, not for phone
		// or locked.
		if ((dirtyFlags & 0x19L) != 0L) {
			TextViewBindingAdapter.setText(this.etCode, codeValue);
		}
		if ((dirtyFlags & 0x10L) != 0L) {
			// The inverse text listener is attached only on a full rebind, which the constructor
			// triggers.
			TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inverseTextAttrChanged);
		}
		if (codeFlags != 0L) {
			this.btnOk.setEnabled(okEnabled);
		}
		if ((dirtyFlags & 0x18L) != 0L) {
			this.btnOk.setOnClickListener(okListener);
			this.tvGetCode.setOnClickListener(getCodeListener);
		}
		if (phoneFlags != 0L) {
			this.tvGetCode.setEnabled(getCodeEnabled);
		}
	}
	/**
	 * Each edit of etCode writes its text into viewModel.code. When the value changes, that set
	 * notifies slot 0 and marks bit 0x1.
	 */
	public InverseBindingListener inverseTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// writes the edited text back to viewModel.code
			String codeText = TextViewBindingAdapter.getTextString(etCode);
			FormViewModel viewModel = FormBinding.this.viewModel;
			if (viewModel != null) {
				ObservableField<String> code = viewModel.code;
				if (code != null) {
					code.set(codeText);
				}
			}
		}
	};
	/**
	 * Click holder for the get-code view. onClick forwards to onGetCodeClick on the model given to
	 * setValue. setValue returns null rather than this for a null model, so no listener is
	 * attached without a model.
	 */
	public static class OnClickListenerImpl implements View.OnClickListener {
		public FormViewModel a;

		public OnClickListenerImpl setValue(FormViewModel value) {
			this.a = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.a.onGetCodeClick(arg0);
		}
	}

	/**
	 * Same pattern for the OK button, forwarding to onOkClick.
	 */
	public static class OnClickListenerImpl1 implements View.OnClickListener {
		public FormViewModel a;

		public OnClickListenerImpl1 setValue(FormViewModel value) {
			this.a = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.a.onOkClick(arg0);
		}
	}

}
