/*
 * Converts a PCM file to MP3 through a native LAME binding. The constructor only stores the paths,
 * sample rates and channel count. startEncode creates the encoder, runs one encode call and
 * destroys it, then judges success by the size of the output file.
 */
package com.jx.pcmtomp3;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;

public class LameEncode {

    private static String TAG = "LameEncode";
    private String mPcmFile, mMp3File;
    private int mChannels,m_outSampleRate,m_inSampleRate;
    private LameEncodeJniNative mLameEncoder;

    public LameEncode(String pcmFile, String mp3File, int in_sampleRate, int out_sampleRate, int in_channels){
        mPcmFile = pcmFile;
        mMp3File = mp3File;
        m_inSampleRate = in_sampleRate;
        m_outSampleRate = out_sampleRate;
        mChannels = in_channels;
    }

    public boolean startEncode (){

        File pcmFile=new File(mPcmFile);
        File mp3File=new File(mMp3File);
        mLameEncoder = new LameEncodeJniNative();
        mLameEncoder.encode(pcmFile.getAbsolutePath(), mp3File.getAbsolutePath(), m_inSampleRate, m_outSampleRate, mChannels);
        mLameEncoder.destroy();

        // Success means a non-empty output file: a missing file or an exception while reading it
        // leaves size at 0, so the method returns false.
        long size=0;
        try {
            if(mp3File.exists()){
                try (FileInputStream fis=new FileInputStream(mp3File)) {
                    size = fis.available();
                }
                Log.d(TAG, "file size=" + size);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return (size != 0);
    }

}
