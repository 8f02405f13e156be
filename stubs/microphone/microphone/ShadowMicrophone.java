// Stand-in for the device's microphone: a Robolectric shadow of MediaRecorder that hears the WAV
// file named by system property "microphone", played from start() on Robolectric's clock.
package microphone;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {
	private ByteBuffer samples;
	private int frameSize;
	private float frameRate;
	private long started, last = -1;

	@Implementation
	@Override
	protected void start() {
		super.start();
		started = SystemClock.uptimeMillis();
		String path = System.getProperty("microphone");
		// With no property, every reading is 0.
		if (path == null) {
			return;
		}
		try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(path))) {
			AudioFormat format = in.getFormat();
			samples = ByteBuffer.wrap(in.readAllBytes())
					.order(format.isBigEndian() ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
			frameSize = format.getFrameSize();
			frameRate = format.getFrameRate();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The largest absolute 16-bit sample heard since the previous call; 0 on the first call.
	 */
	@Implementation
	protected int getMaxAmplitude() {
		long from = last;
		last = SystemClock.uptimeMillis() - started;
		int max = 0;
		if (samples != null && from >= 0) {
			int end = Math.min(samples.limit(), (int) (last * frameRate / 1000) * frameSize);
			// Steps 2 bytes and reads shorts, so it assumes 16-bit samples; e.g. 44100 frames/s
			// with 2-byte frames over 500 to 1000 ms reads bytes 44100 to 88200.
			for (int i = (int) (from * frameRate / 1000) * frameSize; i < end; i += 2) {
				max = Math.max(max, Math.abs(samples.getShort(i)));
			}
		}
		return max;
	}
}
