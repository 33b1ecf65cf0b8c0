/*
 * Robolectric tests of BottomSheetBuilder and ZoomPageTransformer. The first test builds a sheet
 * with a title, a text view as content and a cancel button, shows it, and checks the root holds
 * three children and the title text. It then checks that tapping cancel dismisses the sheet and
 * runs onDismissListener. The second test checks scale and alpha for a page at position 0.25.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetTest {

    @Test
    public void sheetShowsTitleContentAndCancelButtonThatDismissesIt() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The QMUI theme is set on the activity before setup creates it, so QMUI views inflate
        // with that theme's attributes.
        controller.get().setTheme(R.style.QMUI_Compat_NoActionBar);
        AppCompatActivity activity = controller.setup().get();

        // Anonymous subclass of the raw builder type; createContent supplies the sheet's content
        // view.
        BottomSheetBuilder<?> builder = new BottomSheetBuilder(activity) {
            @Override
            public View createContent(@NonNull QMUIBottomSheet dialog, @NonNull QMUIBottomSheetRootLayout rootLayout,
                                      @NonNull Context ctx) {
                TextView content = new TextView(ctx);
                content.setText("从相册选择");
                return content;
            }
        };
        AtomicBoolean dismissed = new AtomicBoolean();
        builder.setTitle("发送图片").setAddCancelButton(true);
        // Assigned directly on the builder before build, so the built sheet reports its dismissal
        // through it.
        builder.onDismissListener = dialog -> dismissed.set(true);
        QMUIBottomSheet sheet = builder.build();
        sheet.show();
        // Idling the main looper lets queued show work finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isShowing());

        QMUIBottomSheetRootLayout root = sheet.getRootView();
        // Three children: the title, the content view and the cancel button.
        assertEquals(3, root.getChildCount());
        assertEquals("发送图片", ((TextView) root.findViewById(R.id.qmui_bottom_sheet_title)).getText().toString());

        root.findViewById(R.id.qmui_bottom_sheet_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        // Proves the cancel click went through the dismiss path that calls onDismissListener.
        assertTrue(dismissed.get());
    }

    @Test
    public void zoomedPageFadesWithItsScale() {
        View page = new View(Robolectric.buildActivity(AppCompatActivity.class).get());
        // Position 0.25 is a quarter page from centre. The expected 0.75 for both scale and alpha
        // equals 1 - 0.25 at this position.
        new ZoomPageTransformer().transformPage(page, 0.25f);
        assertEquals(0.75f, page.getScaleX(), 0.001f);
        assertEquals(0.75f, page.getAlpha(), 0.001f);
    }
}
