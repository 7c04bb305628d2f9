/*
 * Plays a Lottie intro animation, then reveals the main content with a scale-in, and a get-started
 * button leads on to AuthActivity. The content starts hidden. A frame-update listener reveals it
 * once the animation gets within 40 frames of its last frame, so it grows in while the animation
 * is still finishing. The end listener then hides the Lottie view. Progress and toolbar hooks from
 * the base activity do nothing here.
 */
package mm.com.merkurworld.soldator.ui.splash

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import kotlin.LazyThreadSafetyMode
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.databinding.ActivityInitialAnimationBinding
import mm.com.merkurworld.soldator.ui.BaseLanguageActivity
import mm.com.merkurworld.soldator.ui.auth.AuthActivity
import mm.com.merkurworld.soldator.ui.custom.AppToolbar
import mm.com.merkurworld.soldator.utils.hide
import mm.com.merkurworld.soldator.utils.show

class InterAnimActivity() : BaseLanguageActivity(ScreenTitles.EMPTY) {

    /**
     * The binding is only touched on the main thread, so lazy creation needs no locking.
     */
    private val binding: ActivityInitialAnimationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityInitialAnimationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The content stays hidden until the animation nears its end.
        binding.clMainContent.hide()

        // The update listener fires on every frame, so this flag keeps the reveal to a single run.
        var done = false
        binding.lottieAnimationView.addAnimatorUpdateListener {
            // For example, with maxFrame 180 the reveal starts at frame 140 or later.
            if (binding.lottieAnimationView.frame >= binding.lottieAnimationView.maxFrame.toInt() - 40) {
                if(!done) {
                    handleBeforeAnimationFinished()
                    done = true

                }
            }
        }

        binding.lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                handleAnimationFinished()
            }

            override fun onAnimationCancel(animation: Animator) {
               
            }

            override fun onAnimationRepeat(animation: Animator) {
                
            }
        })

        // Finishing keeps the splash out of the back stack.
        binding.btnGetStarted.setOnClickListener {
            startActivity(Intent(this, AuthActivity::class.java))
            finish()
        }
    }

    override fun showProgress(show: Boolean) {
       
    }

    override fun appToolbar(): AppToolbar? {
        return null
    }

    private fun handleBeforeAnimationFinished(){
        binding.clMainContent.show()
        scaleView(binding.clMainContent, 0f, 1f)
    }

    private fun handleAnimationFinished() {
        binding.lottieAnimationView.hide()
    }

    fun scaleView(v: View, startScale: Float, endScale: Float) {
        // Both pivots sit at the view's center, so it grows outward from its middle over 700 ms.
        val anim: Animation = ScaleAnimation(
            0f, 1f,  // Start and end values for the X axis scaling
            startScale, endScale,  // Start and end values for the Y axis scaling
            Animation.RELATIVE_TO_SELF, 0.5f,  // Pivot point of X scaling
            Animation.RELATIVE_TO_SELF, 0.5f
        ) // Pivot point of Y scaling
        anim.fillAfter = true // Needed to keep the result of the animation
        anim.duration = 700
        v.startAnimation(anim)
    }
}
