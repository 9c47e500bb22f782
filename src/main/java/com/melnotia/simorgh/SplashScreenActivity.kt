/*
 * Plays a Lottie animation from a raw resource at launch and then hands over to MainActivity. The
 * activity passes a callback into the Loader composable. Loader keeps the animation's progress as
 * Compose state, and an effect calls the callback once progress reaches the end.
 */
package com.melnotia.simorgh

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melnotia.simorgh.drivers.app.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher: plays the Loader animation once, then starts MainActivity and finishes, so Back
 * from MainActivity does not return here.
 */
@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Loader(startMainActivity = {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            })
        }
    }
}

@Composable
fun Loader(startMainActivity: () -> Unit) {

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.simorgh_plus))
    val isPlaying = remember {
        mutableStateOf(true)
    }

    // With the default single iteration, progress rises from 0 to 1 and then stays at 1.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlaying.value
    )

    // Restarts on each progress change, and only a progress of exactly 1F triggers the callback.
    LaunchedEffect(key1 = progress) {
        if (progress == 1F) {
            startMainActivity()
        }
    }

    // Passing progress as a lambda means the value is read when the frame is drawn.
    LottieAnimation(composition = composition, progress = { progress })
}
