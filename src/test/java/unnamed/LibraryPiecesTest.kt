/*
 * Checks small library-facing pieces under Robolectric: vector icons, float-set helpers, easing
 * curves and layout defaults, artwork loading from media metadata, and an emoji font readiness
 * state. Each test calls the code directly and compares it with library reference values, such as
 * the Compose easing constants or floatSetOf results. Only the emoji test touches shared state.
 * EmojiCompat holds a process-wide instance, so every configuration made here is undone by the
 * @After hook before the next test runs.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import androidx.collection.floatSetOf
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.unit.dp
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.BitmapLoader
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LibraryPiecesTest {
    @After
    fun unconfigureEmoji() {
        // Clearing the singleton after each test stops a loader configured by the emoji test from
        // leaking into other tests run in the same process.
        EmojiCompat.reset(null as EmojiCompat?)
    }

    @Test
    fun eachIconIsBuiltOnceWithItsNameSizeAndPath() {
        // getter, name, node count, first point
        val icons: List<Triple<() -> ImageVector, String, Pair<Int, PathNode>>> = listOf(
            Triple({ HotelIconKt.getHotel(Icons.Filled) }, "Filled.Hotel", 21 to PathNode.MoveTo(7f, 13f)),
            Triple({ DynamicFormIconKt.getDynamicForm(Icons.Filled) }, "Filled.DynamicForm", 37 to PathNode.MoveTo(17f, 20f)),
            Triple({ GridGoldenratioKt.a(Icons.Outlined) }, "Outlined.GridGoldenratio", 36 to PathNode.MoveTo(22f, 11f)),
            Triple({ SummarizeKt.getSummarizeIcon(Icons.Sharp) }, "Sharp.Summarize", 30 to PathNode.MoveTo(15f, 3f)),
            Triple({ RoundedFilter2IconKt.buildFilter2Icon(Icons.Rounded) }, "Rounded.Filter2", 52 to PathNode.MoveTo(2f, 5f)),
            Triple({ MobileFriendlyKt.a(Icons.TwoTone) }, "TwoTone.MobileFriendly", 26 to PathNode.MoveTo(19f, 1f)),
            Triple({ MobileOffIconKt.getMobileOffIcon(Icons.Filled) }, "Filled.MobileOff", 26 to PathNode.MoveTo(2.76f, 2.49f)),
        )
        // Each entry is split into its getter, the expected name, and a pair of node count and
        // first node. The name is passed as the assertion message, so a failure points at the icon
        // that broke.
        for ((get, name, path) in icons) {
            val icon = get()
            assertEquals(name, icon.name)
            // Every icon is expected on a 24 by 24 dp canvas with a matching 24 by 24 viewport.
            // The four values are compared as one list, so a single mismatch shows all four.
            assertEquals(listOf(24.dp, 24.dp, 24f, 24f), listOf(icon.defaultWidth, icon.defaultHeight, icon.viewportWidth, icon.viewportHeight))
            // single() throws unless the root holds exactly one child, so an icon that gains a
            // second path or a group fails here rather than in the later checks.
            val vector = icon.root.single() as VectorPath
            assertEquals(name, path.first, vector.pathData.size)
            assertEquals(name, path.second, vector.pathData.first())
            assertEquals(PathNode.Close, vector.pathData.last())
            assertEquals(SolidColor(Color.Black), vector.fill)
            assertEquals(StrokeJoin.Bevel, vector.strokeLineJoin)
            assertEquals(1f, vector.trimPathEnd)
            // A second call to the getter must return the very same object, which holds only if
            // the icon is built once and then kept.
            assertSame(name, icon, get())
        }
    }

    @Test
    fun floatSetsAreSharedOrFreshAsTheirCommentsSay() {
        assertSame(FloatSetKt.a(), FloatSetKt.b())
        assertTrue(FloatSetKt.a().isEmpty())
        assertSame(FloatSetKt.g(), FloatSetKt.g())
        assertEquals(0, FloatSetKt.g().size)
        assertEquals(floatSetOf(1f), FloatSetKt.c(1f))
        assertEquals(floatSetOf(1f, 2f), FloatSetKt.d(1f, 2f))
        assertEquals(floatSetOf(1f, 2f, 3f), FloatSetKt.e(1f, 2f, 3f))
        // floatSetOf keeps each value once, so the expected set for three arguments with a
        // repeated 2 holds just 1 and 2.
        assertEquals(floatSetOf(1f, 2f), FloatSetKt.f(1f, 2f, 2f))
        // apply returns the set it was called on, so the comparison sees the set after the change.
        // Removing 7, which was never present, leaves 4, 5 and 6 as they were.
        assertEquals(floatSetOf(4f, 5f, 6f), FloatSetKt.l(4f, 5f, 6f).apply { remove(7f) })
        assertEquals(floatSetOf(1f, 9f), FloatSetKt.m(1f).apply { add(9f) })
        // assertNotSame fails when both references point to one object, so the two calls must
        // yield distinct sets. Adding 1 to a further one must then report true.
        assertNotSame(FloatSetKt.i(), FloatSetKt.i())
        assertTrue(FloatSetKt.i().add(1f))
        // Zero hashes to 0; -0.0 differs from 0.0; every NaN hashes alike.
        assertEquals(0, FloatSetKt.h(0f))
        assertNotEquals(FloatSetKt.h(0f), FloatSetKt.h(-0f))
        assertEquals(FloatSetKt.h(Float.NaN), FloatSetKt.h(Float.fromBits(0x7fc00001)))
    }

    @Test
    fun easingsAreTheStandardCurvesAndLayoutDefaultsForward() {
        for (t in listOf(0f, 0.3f, 0.7f, 1f)) {
            // Sampling both ends and two inner points with a 1e-4 tolerance compares the curves by
            // their output, not by identity, so an equal curve built separately also passes.
            assertEquals(FastOutSlowInEasing.transform(t), MotionEasing.getStandardEasing().transform(t), 1e-4f)
            assertEquals(LinearOutSlowInEasing.transform(t), MotionEasing.getDecelerateEasing().transform(t), 1e-4f)
            assertEquals(FastOutLinearInEasing.transform(t), MotionEasing.getAccelerateEasing().transform(t), 1e-4f)
            // The linear curve is compared exactly, with no tolerance, since it must return t
            // itself.
            assertEquals(t, MotionEasing.getLinearEasing().transform(t))
        }
        // The receiver is an empty anonymous object, so the expected zeros, Vertical, false and 0L
        // come from DefaultLayoutValues alone.
        val r = object : ci9 {}
        assertEquals(listOf(0, 0, 0), listOf(DefaultLayoutValues.minWidth(r), DefaultLayoutValues.minHeight(r), DefaultLayoutValues.minDepth(r)))
        assertEquals(Orientation.Vertical, DefaultLayoutValues.defaultOrientation(r))
        assertFalse(DefaultLayoutValues.defaultEnabled(r))
        assertEquals(0L, DefaultLayoutValues.defaultDelay(r))
    }

    @Test
    fun embeddedArtworkComesBeforeTheUriAndNeitherGivesNull() {
        val calls = mutableListOf<String>()
        // The loader only records which of its two entry points was called. It returns futures
        // that are never completed, because the test needs the calls and their order, not a
        // bitmap.
        val loader = object : BitmapLoader {
            override fun supportsMimeType(mimeType: String) = true
            override fun decodeBitmap(data: ByteArray): ListenableFuture<Bitmap> =
                SettableFuture.create<Bitmap>().also { calls += "data ${data.size}" }
            override fun loadBitmap(uri: Uri): ListenableFuture<Bitmap> =
                SettableFuture.create<Bitmap>().also { calls += "uri $uri" }
        }
        val both = MediaMetadata.Builder().setArtworkData(byteArrayOf(1, 2), MediaMetadata.PICTURE_TYPE_FRONT_COVER)
            .setArtworkUri(Uri.parse("http://localhost/a.png")).build()
        // Metadata carrying both artwork bytes and a URI must go to decodeBitmap, recorded with
        // its 2-byte size, and leave the URI unused.
        ArtworkLoader.loadArtwork(loader, both)
        // Clearing the artwork data on a copy leaves only the URI, so this second call must reach
        // loadBitmap.
        ArtworkLoader.loadArtwork(loader, both.buildUpon().setArtworkData(null, null).build())
        assertEquals(listOf("data 2", "uri http://localhost/a.png"), calls)
        assertNull(ArtworkLoader.loadArtwork(loader, MediaMetadata.EMPTY))
    }

    /** A loader the test completes by hand. */
    private class Loader : EmojiCompat.MetadataRepoLoader {
        /**
         * Reading done before EmojiCompat has called load throws, so the steps below depend on
         * configure starting the load synchronously.
         */
        lateinit var done: EmojiCompat.MetadataRepoLoaderCallback
        override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) { done = loaderCallback }
    }

    /**
     * Replaces the process-wide EmojiCompat with one built around the given loader.
     * EmojiCompat.Config is abstract, hence the empty anonymous subclass.
     */
    private fun configure(loader: Loader) = EmojiCompat.reset(object : EmojiCompat.Config(loader) {})

    @Test
    fun fontLoadedIsFalseUntilConfiguredTrueOnceLoadedAndSharedFalseAfterFailure() {
        // The state is cleared at the start too, so the first assertion sees an unconfigured
        // EmojiCompat whatever ran before.
        EmojiCompat.reset(null as EmojiCompat?)
        val status = EmojiReadyState()
        assertSame(Falsey, status.fontLoaded)
        val loader = Loader().also(::configure)
        // Not cached while unconfigured, so configuring later still gives real state.
        val loading = status.fontLoaded
        assertNotSame(Falsey, loading)
        assertFalse(loading.value)
        // Completing the captured callback by hand with a repo built from the default typeface
        // finishes the load without any font file.
        loader.done.onLoaded(MetadataRepo.create(Typeface.DEFAULT))
        // The load result reaches listeners through tasks queued on the main looper, which
        // Robolectric does not run by itself here, so they are run before checking.
        shadowOf(Looper.getMainLooper()).idle()
        // The state object read before the load now reads true, so a caller holding it sees the
        // change without reading fontLoaded again.
        assertTrue(loading.value)
        assertTrue(status.fontLoaded.value)

        val failing = Loader().also(::configure)
        val other = EmojiReadyState()
        assertFalse(other.fontLoaded.value)
        // A failed load must leave fontLoaded as the shared Falsey object itself, not merely a
        // state that holds false.
        failing.done.onFailed(RuntimeException("sem fonte"))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Falsey, other.fontLoaded)
    }
}
