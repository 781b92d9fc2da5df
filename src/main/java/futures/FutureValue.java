package futures;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.microsoft.appcenter.utils.HandlerUtils;
import com.microsoft.appcenter.utils.async.AppCenterConsumer;

/**
 * Holds a value of type <T> that can be set once. When it is set, the listeners in
 * {@code listeners} are handed the value through {@link HandlerUtils} and then cleared.
 * @param <T> The type of the held value
 */
public class FutureValue<T>
{

    public T value;
    public Collection<AppCenterConsumer<T>> listeners;
    public final CountDownLatch latch = new CountDownLatch(1);

    /**
     * Sets the value of the Future Object unless it has already been set
     * @param val The objects value
     */
    public synchronized void set( final T val )
    {
        // Repeats only when the await is interrupted. The throw clears the interrupted status, so
        // the retry proceeds.
        while( true )
        {
            try
            {
                // A zero-timeout await returns true only after the count reached zero, so any set
                // after the first is ignored.
                if( !latch.await( 0, TimeUnit.MILLISECONDS ) )
                {
                    // The value is written before countDown, so threads returning from latch.await
                    // see it.
                    value = val;
                    latch.countDown();
                    if(listeners!=null)
                    {
                        // Listeners run on the main thread with val. The list is then nulled, so
                        // each listener hears at most once.
                        HandlerUtils.runOnUiThread( new Runnable()
                        {
                            public void run()
                            {
                                for( AppCenterConsumer<T> listener : listeners )
                                {
                                    listener.accept( val );
                                }
                                listeners = null;
                            }
                        } );
                    }
                }
                break;
            }
            catch( InterruptedException e )
            {
                // interrupted while checking the latch; check again
            }
        }
    }

}
