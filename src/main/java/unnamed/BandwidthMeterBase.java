/*
 * Base for a data source that reports transfer progress to registered bandwidth listeners.
 * transferStarted records the current DataSpec and opens a stream on each listener,
 * bytesTransferred adds bytes to each listener's current sample, and transferEnded turns the
 * sample into a bitrate estimate, closes the stream and clears the DataSpec, so the calls must
 * come in that order. Only a network source counts, and a transfer whose DataSpec flags include 8
 * is ignored. Each listener is updated while holding that listener's own lock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Objects;

public abstract class BandwidthMeterBase implements TransferDataSource {
   public final boolean isNetwork;
   /**
    * Kept equal to the size of listeners, and the notification loops use it as their bound.
    */
   public int listenerCount;
   public DataSpec dataSpec;
   public final ArrayList listeners;

   public BandwidthMeterBase(boolean isNetwork) {
      this.isNetwork = isNetwork;
      this.listeners = new ArrayList(1);
   }

   /**
    * Called with the byte count of each read. For a network source it dereferences dataSpec, so
    * transferStarted must have run first.
    */
   public final void bytesTransferred(int bytes) {
      DataSpec dataSpec = this.dataSpec;
      int sdkInt = PlatformUtil.SDK_INT;

      for(int i = 0; i < this.listenerCount; ++i) {
         BandwidthSample sample = (BandwidthSample)this.listeners.get(i);
         boolean isNetwork = this.isNetwork;
         synchronized(sample) {
            ImmutableArrayList initialEstimates = BandwidthSample.INITIAL_ESTIMATES;
            if(isNetwork && (dataSpec.flags & 8) != 8) {
               sample.sampleBytesTransferred += (long)bytes;
            }
         }
      }

   }

   @Override
   public final void addTransferListener(BandwidthSample listener) {
      Objects.requireNonNull(listener);
      // Adding a listener that is already present does nothing, so each listener is notified once
      // per event.
      if(!this.listeners.contains(listener)) {
         this.listeners.add(listener);
         ++this.listenerCount;
      }

   }

   public final void transferEnded() {
      DataSpec dataSpec = this.dataSpec;
      int sdkInt = PlatformUtil.SDK_INT;

      for(int i = 0; i < this.listenerCount; ++i) {
         BandwidthSample sample = (BandwidthSample)this.listeners.get(i);
         boolean counts = this.isNetwork;
         synchronized(sample) {
            ImmutableArrayList initialEstimates = BandwidthSample.INITIAL_ESTIMATES;
            if(counts && (dataSpec.flags & 8) != 8) {
               counts = true;
            } else {
               counts = false;
            }

            if(counts) {
               // A stream must have been opened by transferStarted. Ending more transfers than
               // were started fails this check.
               CollectionSupport.checkState(sample.streamCount > 0);
               sample.clock.getClass();
               long now = SystemClock.elapsedRealtime();
               // Milliseconds since the current sample began, narrowed to int.
               int elapsed = (int)(now - sample.sampleStartTimeMs);
               sample.totalElapsedTimeMs += (long)elapsed;
               sample.totalBytesTransferred += sample.sampleBytesTransferred;
               if(elapsed > 0) {
                  // The sample is weighted by the square root of its byte count, and its rate is
                  // in bits per second. For example, 250000 bytes over 500 ms gives
                  // 250000*8*1000/500 = 4000000, with weight 500.
                  sample.bitrateSamples.addSample((int)Math.sqrt(sample.sampleBytesTransferred), (float)sample.sampleBytesTransferred * 8.0F * 1000.0F / (float)elapsed);
                  // The estimate is refreshed only once at least 2000 ms or 524288 bytes have
                  // built up in total. Before that, the previous bitrateEstimate is reported
                  // unchanged.
                  if(sample.totalElapsedTimeMs >= 2000L || sample.totalBytesTransferred >= 524288L) {
                     sample.bitrateEstimate = (long)sample.bitrateSamples.estimate();
                  }

                  sample.notifyBandwidthSample(elapsed, sample.sampleBytesTransferred, sample.bitrateEstimate);
                  // A new sample starts from now, so streams that are still open keep measuring
                  // from this point.
                  sample.sampleStartTimeMs = now;
                  sample.sampleBytesTransferred = 0L;
               }

               --sample.streamCount;
            }
         }
      }

      // The spec belongs to a single transfer and is dropped when that transfer ends.
      this.dataSpec = null;
   }

   public final void transferInitializing() {
      for(int i = 0; i < this.listenerCount; ++i) {
         Objects.requireNonNull((BandwidthSample)this.listeners.get(i));
      }

   }

   public final void transferStarted(DataSpec dataSpec) {
      this.dataSpec = dataSpec;

      for(int i = 0; i < this.listenerCount; ++i) {
         BandwidthSample sample = (BandwidthSample)this.listeners.get(i);
         boolean isNetwork = this.isNetwork;
         synchronized(sample) {
            ImmutableArrayList initialEstimates = BandwidthSample.INITIAL_ESTIMATES;
            boolean initial = false;
            boolean counts = initial;
            if(isNetwork) {
               if((dataSpec.flags & 8) != 8) {
                  counts = true;
               } else {
                  counts = initial;
               }
            }

            if(counts) {
               // Only the first of several overlapping streams starts the sample clock; later
               // streams join the running sample.
               if(sample.streamCount == 0) {
                  sample.clock.getClass();
                  sample.sampleStartTimeMs = SystemClock.elapsedRealtime();
               }

               ++sample.streamCount;
            }
         }
      }

   }
}
