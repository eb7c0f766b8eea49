/*
 * Shows microphone loudness while the screen is visible. onStart starts a thread that reads 16-bit
 * mono PCM, turns each read into decibels and posts the figure to a text view. onStop clears the
 * flag and waits for that thread.
 */
package com.melderex.aii.ruler.activity

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.widget.TextView
import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.base.BaseActivity
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Shows the sound level from the microphone, read on a background thread while the screen is shown.
 */
class DecibelActivity : BaseActivity() {

    /**
     * Written on the UI thread and polled by the record thread.
     */
    @Volatile
    private var recording = false
    private var recordThread: Thread? = null

    override fun getLayoutId(): Int = R.layout.activity_decibel

    override fun init() {
        initTopBar("分贝仪")
    }

    override fun onStart() {
        super.onStart()
        recording = true
        recordThread = Thread { record() }.apply { start() }
    }

    override fun onStop() {
        super.onStop()
        recording = false
        // The loop checks the flag once per read, so the join waits at most for the read in
        // progress. The microphone is freed before onStop returns.
        recordThread?.join()
    }

    @SuppressLint("MissingPermission", "SetTextI18n")
    private fun record() {
        val size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val recorder = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
        // The minimum buffer size is in bytes, and each 16-bit sample takes two.
        val buffer = ShortArray(size / 2)
        recorder.startRecording()
        try {
            while (recording) {
                val read = recorder.read(buffer, 0, buffer.size)
                if (read > 0) {
                    val db = decibels(buffer, read)
                    runOnUiThread { findViewById<TextView>(R.id.tv_decibel).text = "$db dB" }
                }
            }
        } finally {
            recorder.stop()
            recorder.release()
        }
    }

    /**
     * 10·log10 of the samples' mean square; silence floors at 0 dB.
     */
    private fun decibels(buffer: ShortArray, count: Int): Int {
        var sum = 0.0
        for (i in 0 until count) {
            sum += buffer[i] * buffer[i].toDouble()
        }
        // Silence, or a mean square below 1, floors to 0 dB; a steady amplitude of 100 gives a
        // mean square of 10000 and so 40 dB.
        return (10 * log10(max(sum / count, 1.0))).roundToInt()
    }

    companion object {
        private const val SAMPLE_RATE = 44100
    }
}
