/*
 * Data binding for a status layout driven by a StatusViewModel with observable status, text and
 * statusText fields. Field and model changes set bits in mDirtyFlags. executeBindings takes and
 * clears them, reads only the affected fields and re-registers their observers. It then sets
 * tvText, tvStatus, the visibility of tvText and tvTextLabel, and tvAction's click handler.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrafen.newpay.R;

public class TextStatusBinding extends TextStatusBindingBase {

	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slot 5 is the only view found by id; slots 0 to 4 are tagged views.
		sViewsWithIds.put(R.id.tv_failed, 5);
	}

	public ClickHandler clickHandler;
	/**
	 * Bits: 0x1 status, 0x2 text, 0x4 statusText, 0x8 viewModel, 0x10 full rebind. executeBindings
	 * adds 0x40 or 0x20 for status true or false.
	 */
	public long mDirtyFlags = -1L;
	@NonNull
	public final ConstraintLayout rootLayout;

	public TextStatusBinding(
		@Nullable DataBindingComponent bindingComponent,
		@NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	public TextStatusBinding(
		DataBindingComponent bindingComponent,
		View root,
		Object[] bindings) {
		// The 3 is the number of observable local fields: slot 0 status, 1 text, 2 statusText.
		super(bindingComponent, root, 3
			, (TextView) bindings[5]
			, (TextView) bindings[2]
			, (TextView) bindings[4]
			, (TextView) bindings[3]
			, (TextView) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvText.setTag(null);
		this.tvAction.setTag(null);
		this.tvStatus.setTag(null);
		this.tvTextLabel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x10 is included in each field mask (0x18, 0x19, 0x1a, 0x1c), so this bit alone
			// rebinds everything.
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
		// Any id other than viewModel returns false.
		if (BankBR.viewModel == variableId) {
			setViewModel((StatusViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable StatusViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// 0x8 is in every field mask, so a new model causes all fields to be reread.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BankBR.viewModel);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The slot 2 handler sets bit 0x4, which selects the statusText read and the tvStatus
		// update.
		switch (localFieldId) {
			case 0:
				return onStatusChanged((ObservableField<Boolean>) object, fieldId);
			case 1:
				return onTextChanged((ObservableField<String>) object, fieldId);
			case 2:
				return onVisibleChanged((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	public final boolean onStatusChanged(ObservableField<Boolean> UiModelStatus, int fieldId) {
		// Only a whole-object change (_all) marks a field dirty; other ids return false.
		if (fieldId == BankBR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	public final boolean onTextChanged(ObservableField<String> UiModelText, int fieldId) {
		if (fieldId == BankBR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onVisibleChanged(ObservableField<String> UiModelVisible, int fieldId) {
		if (fieldId == BankBR._all) {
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
			// Snapshot and clear under the lock; bits set during binding remain for the next pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		StatusViewModel viewModel = this.viewModel;
		// Stays VISIBLE unless a status pass finds status false or null. It is applied only under
		// 0x19, the same mask that computes it.
		int visibility = View.VISIBLE;
		String statusTextValue;
		ClickHandler clickListener;
		String textValue;

		if ((dirtyFlags & 0x1fL) != 0L) {
			long statusFlags = dirtyFlags & 0x19L;
			if (statusFlags != 0L) {
				ObservableField<Boolean> status;
				if (viewModel != null) {
					status = viewModel.status;
				} else {
					status = null;
				}
				updateRegistration(0, status);
				// safeUnbox maps null to false, so a missing status hides both views: null gives
				// GONE, while true keeps VISIBLE.
				boolean statusValue = ViewDataBinding.safeUnbox(status != null ? status.get() : null);
				if (statusFlags != 0L) {
					dirtyFlags |= statusValue ? 0x40L : 0x20L;
				}
				if (!statusValue) {
					visibility = View.GONE;
				}
			}
			if ((dirtyFlags & 0x1aL) != 0L) {
				ObservableField<String> text;
				if (viewModel != null) {
					text = viewModel.text;
				} else {
					text = null;
				}
				// Registers slot 1 on the current text field, or clears it with null, so later
				// changes reach onTextChanged.
				updateRegistration(1, text);
				if (text != null) {
					textValue = text.get();
				} else {
					textValue = null;
				}
			} else {
				textValue = null;
			}
			if ((dirtyFlags & 0x1cL) != 0L) {
				ObservableField<String> statusText;
				if (viewModel != null) {
					statusText = viewModel.statusText;
				} else {
					statusText = null;
				}
				// Same for slot 2, so statusText changes reach the slot 2 handler and mark bit
				// 0x4.
				updateRegistration(2, statusText);
				if (statusText != null) {
					statusTextValue = statusText.get();
				} else {
					statusTextValue = null;
				}
			} else {
				statusTextValue = null;
			}
			// The click handler is rebuilt only for a new model or a full rebind, and only with a
			// non-null model; otherwise tvAction gets a null listener.
			if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
				ClickHandler handler = this.clickHandler;
				if (handler == null) {
					handler = new ClickHandler();
					this.clickHandler = handler;
				}
				clickListener = handler.bind(viewModel);
			} else {
				clickListener = null;
			}
		} else {
			clickListener = null;
			statusTextValue = null;
			textValue = null;
		}

		if ((dirtyFlags & 0x1aL) != 0L) {
			TextViewBindingAdapter.setText(this.tvText, textValue);
		}
		if ((dirtyFlags & 0x19L) != 0L) {
			// Both views share the visibility derived from status.
			this.tvText.setVisibility(visibility);
			this.tvTextLabel.setVisibility(visibility);
		}
		if ((dirtyFlags & 0x18L) != 0L) {
			this.tvAction.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x1cL) != 0L) {
			TextViewBindingAdapter.setText(this.tvStatus, statusTextValue);
		}
	}

	public static class ClickHandler implements View.OnClickListener {
		public StatusViewModel viewModel;

		/**
		 * Returns null for a null model, so no listener is attached without one; the same instance
		 * is reused across passes.
		 */
		public ClickHandler bind(StatusViewModel viewModel) {
			this.viewModel = viewModel;
			return viewModel == null ? null : this;
		}

		@Override
		public void onClick(View view) {
			viewModel.onActionClick(view);
		}
	}

}
