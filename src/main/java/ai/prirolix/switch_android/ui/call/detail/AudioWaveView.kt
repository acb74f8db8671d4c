package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.callactions.AudioScaledDataHandler
import app.callactions.AudioWaveUpdateListener
import app.callactions.DispatchRunnable
import app.callactions.PackedRunnable
import java.util.Random
import kotlin.math.abs

/**
 * The call's waveform as rounded bars, played part in colour, with a mark at each highlight. The
 * progress (0 to 100) follows playback; dragging the wave moves it and reports the tracking to the
 * listener. The app gets no audio samples, so the bars are drawn from levels derived from the
 * call length.
 */
class AudioWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnProgressListener {
        fun onStartTracking(progress: Float)

        fun onProgressChanged(progress: Float, fromUser: Boolean)

        fun onStopTracking(progress: Float)
    }

    private var onProgressListener: OnProgressListener? = null

    private var isTracking = false

    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            onProgressListener?.onProgressChanged(field, isTracking)
            invalidate()
        }

    var isExpansionAnimated = true

    private var scaledData = ByteArray(0)

    // Highlight positions as fractions of the call
    private var highlightMarks: List<Float> = emptyList()

    // 0 to 1 while the bars grow in
    private var expansion = 1f

    private val chunkWidth = dp(3f)
    private val chunkSpacing = dp(2f)
    private val chunkRadius = dp(1.5f)
    private val chunkMinHeight = dp(2f)
    private val waveHeight = dp(48f)

    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.grayscale_sg_1_600) }
    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.primary_sb_600) }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.secondary_sr_100) }
    private val rect = RectF()

    fun setOnProgressListener(listener: OnProgressListener) {
        onProgressListener = listener
    }

    /**
     * Draws the wave for a call of durationSec seconds with highlights starting at the given
     * seconds. The levels are sampled down to the bars that fit once the view has a width.
     */
    fun setRawData(highlightStarts: List<Int>, durationSec: Int) {
        highlightMarks = if (durationSec > 0) highlightStarts.map { it.toFloat() / durationSec } else emptyList()
        val random = Random(durationSec.toLong())
        val raw = ByteArray(maxOf(durationSec * 10, 1)) { (16 + random.nextInt(112)).toByte() }
        performOnProgress {
            Sampler.downSample(raw, chunkCount(), AudioScaledDataHandler(this) { invalidate() })
        }
    }

    // Runs once the view is laid out, so the bar count is known
    fun performOnProgress(action: () -> Unit) {
        if (width > 0) action() else post(DispatchRunnable(this, action))
    }

    fun setScaledData(data: ByteArray) {
        scaledData = data
        invalidate()
    }

    fun animateExpansion() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400
            addUpdateListener(AudioWaveUpdateListener(this@AudioWaveView, 0))
        }.start()
    }

    private fun chunkCount() = maxOf(1, ((width - paddingLeft - paddingRight) / (chunkWidth + chunkSpacing)).toInt())

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize(waveHeight.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val usable = (width - paddingLeft - paddingRight).toFloat()
        val centre = height / 2f
        val maxHeight = (height - paddingTop - paddingBottom).toFloat()
        val playedX = left + usable * progress / 100f
        scaledData.forEachIndexed { i, level ->
            val x = left + i * (chunkWidth + chunkSpacing)
            val barHeight = maxOf(chunkMinHeight, maxHeight * Sampler.getAbs(level) / 128f * expansion)
            rect.set(x, centre - barHeight / 2, x + chunkWidth, centre + barHeight / 2)
            canvas.drawRoundRect(rect, chunkRadius, chunkRadius, if (x < playedX) playedPaint else wavePaint)
        }
        highlightMarks.forEach {
            val x = left + usable * it
            canvas.drawCircle(x, paddingTop + chunkRadius * 2, chunkRadius * 2, markPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val usable = (width - paddingLeft - paddingRight).toFloat()
        if (usable <= 0) return false
        val touched = (event.x - paddingLeft) / usable * 100f
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTracking = true
                onProgressListener?.onStartTracking(progress)
                progress = touched
            }
            MotionEvent.ACTION_MOVE -> progress = touched
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                progress = touched
                isTracking = false
                onProgressListener?.onStopTracking(progress)
            }
        }
        return true
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    /**
     * Samples levels down to a number of bars, off the main thread; results come back on handler.
     */
    object Sampler {
        @JvmField
        val handler = Handler(Looper.getMainLooper())

        fun downSample(data: ByteArray, size: Int, answer: (ByteArray) -> Unit) {
            Thread(PackedRunnable(data, size, answer)).start()
        }

        // Copies src into the start of dst, as much as fits
        fun paste(dst: ByteArray, src: ByteArray): ByteArray {
            System.arraycopy(src, 0, dst, 0, minOf(dst.size, src.size))
            return dst
        }

        fun getAbs(value: Byte): Int = abs(value.toInt())
    }

    companion object {
        @JvmStatic
        fun updatePlayProgress(view: AudioWaveView, animator: ValueAnimator) {
            view.expansion = animator.animatedValue as Float
            view.invalidate()
        }
    }
}
