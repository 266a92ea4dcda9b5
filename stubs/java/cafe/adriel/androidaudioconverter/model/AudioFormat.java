// Stand-in for the unserved AndroidAudioConverter library: the target audio formats.
package cafe.adriel.androidaudioconverter.model;

public enum AudioFormat {
    MP3;

    public String getFormat() {
        return name().toLowerCase();
    }
}
