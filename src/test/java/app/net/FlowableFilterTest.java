/*
 * Tests that FlowableFilter keeps the downstream request count by requesting more from upstream
 * whenever its predicate drops an item.
 */
package app.net;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class FlowableFilterTest {

    @Test
    public void filteredOutItemsAreMadeUpByRequestingMoreFromTheSource() {
        TestSubscriber<Integer> evens = new FlowableFilter<>(new ProducerWrapper<>(Flowable.range(1, 10)),
                value -> value % 2 == 0).test(2);
        evens.assertValues(2, 4).assertNotComplete();

        evens.request(10);
        evens.assertValues(2, 4, 6, 8, 10).assertComplete();
    }
}
