/*
 * Robolectric tests for the demo shell's list screens, using two small subclasses that supply the
 * entries each screen shows.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.lanrafen.account.feature.login.LoginActivity;
import com.nortanex.demoshell.ListData;
import com.nortanex.demoshell.R;
import com.nortanex.qrcode.feature.qrcode_decoder.QRCodeDecoderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemoShellTest {

    /**
     * A list screen with two entries, each a label and the activity it opens.
     */
    public static class Screens extends BaseListActivity {
        @Override
        public ListData getListData() {
            return new ListData().add("二维码识别", QRCodeDecoderActivity.class).add("登录", LoginActivity.class);
        }
    }

    /**
     * A demo screen with one entry and a header layout placed above the list.
     */
    public static class Demo extends ListDemoActivity {
        @Override
        public ListData getListData() {
            return new ListData().add("二维码识别", QRCodeDecoderActivity.class);
        }

        @Override
        public int getHeaderLayoutId() {
            return R.layout.demo_list_item;
        }
    }

    @Test
    public void listScreenOpensTheTappedEntry() {
        Screens activity = Robolectric.buildActivity(Screens.class).setup().get();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // RecyclerView creates child views only during layout, so it is measured and laid out at
        // 480 by 800 before the first row is clicked.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 480, 800);
        activity.recyclerView.getChildAt(0).performClick();
        // Clicking the first entry should start its activity, read here as the next started
        // intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeDecoderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void demoScreenShowsHeaderAboveList() {
        Demo activity = Robolectric.buildActivity(Demo.class).setup().get();
        LinearLayout holder = activity.findViewById(R.id.ll_holder);
        // The holder contains only the header, and the list adapter still has its one entry.
        assertEquals(1, holder.getChildCount());
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
    }
}
