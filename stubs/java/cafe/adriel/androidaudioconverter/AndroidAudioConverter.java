// Stand-in for the unserved AndroidAudioConverter library: no FFmpeg here, so "converting" copies the input to a file with the target extension.
package cafe.adriel.androidaudioconverter;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

public class AndroidAudioConverter {

    private File audioFile;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter(Context context) {
    }

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter(context);
    }

    public AndroidAudioConverter setFile(File originalFile) {
        this.audioFile = originalFile;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    public void convert() {
        if (callback == null) {
            return;
        }
        if (audioFile == null || !audioFile.exists() || format == null) {
            callback.onFailure(new IOException("File not exists"));
            return;
        }
        String name = audioFile.getName();
        int dot = name.lastIndexOf('.');
        // In this stub the output is a byte copy of the input under the new extension, whereas the
        // library re-encodes the audio with FFmpeg into the target format.
        File converted = new File(audioFile.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "." + format.getFormat());
        if (!converted.equals(audioFile)) {
            try (InputStream in = new FileInputStream(audioFile); OutputStream out = new FileOutputStream(converted)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                callback.onFailure(e);
                return;
            }
        }
        callback.onSuccess(converted);
    }
}
