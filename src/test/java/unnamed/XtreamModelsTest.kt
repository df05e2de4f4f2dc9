/*
 * Checks that Gson reads panel JSON into XtreamStream, XtreamSeries and Category when ids, names
 * and numbers arrive as strings or numbers under alternate keys, and that XtreamStream,
 * XtreamSeries and EpgResponse come back equal after a Parcel round trip. roundTrip writes a model
 * into a pooled Parcel, rewinds it, and reads it back with the model's CREATOR. Each assertion
 * then rests on the models' equals.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XtreamModelsTest {
    private val gson = Gson()

    @Test
    fun streamsReadAlternateKeysAndNumbersEitherWay() {
        val json = """[
            {"num":"3","name":12,"id":"45","movie_image":"http://i/x.jpg","category_id":7,"rating":4.5,"epg_title":"Jornal"},
            {"num":"abc","vod_id":9,"stream_icon":"a","epg_title":{"title":"x"},"container_extension":"mkv"},
            {"stream_id":10,"epg_title":5,"category_id":[1,2]}
        ]"""
        val streams: List<XtreamStream?> = gson.fromJson(json, RecordListTypeToken().type)
        // Destructuring takes exactly the three records. The list is typed with nullable items, so
        // each item is unwrapped first.
        val (first, second, third) = streams.map { it!! }
        // "3" becomes 3, while "abc" and a missing num both give null instead of failing the whole
        // parse.
        assertEquals(listOf(3, null, null), listOf(first.num, second.num, third.num))
        assertEquals("12", first.name)
        // The id is read from "id", "vod_id" or "stream_id", whichever the record carries.
        assertEquals(listOf(45, 9, 10), streams.map { it!!.streamId })
        assertEquals(listOf("http://i/x.jpg", "a", null), streams.map { it!!.icon })
        // A number such as 7 becomes "7", and an array gives null.
        assertEquals(listOf("7", null, null), streams.map { it!!.categoryIdValue })
        assertEquals("4.5", first.rating)
        // Only a primitive EPG title becomes text; a title set later overrides it.
        assertEquals(listOf("Jornal", null, "5"), streams.map { it!!.epgTitleValue })
        second.programTitle = "Agora"
        assertEquals("Agora", second.epgTitleValue)
        // Absent extension takes the no-argument constructor's default.
        assertEquals(listOf("ts", "mkv"), listOf(first.containerExtension, second.containerExtension))

        val series = listOf(
            """{"series_id":"11","cover":"c1","name":2024,"category_id":"5","tmdb_id":77}""",
            """{"stream_id":12,"stream_icon":"c2","num":"1"}""",
            """{"id":13,"movie_image":"c3","num":true}""",
        ).map { gson.fromJson(it, XtreamSeries::class.java) }
        // The same fallback applies to series: series_id, then stream_id, then id. A boolean num
        // gives null, as the next lines show.
        assertEquals(listOf(11, 12, 13), series.map { it.seriesId })
        assertEquals(listOf("c1", "c2", "c3"), series.map { it.cover })
        assertEquals(listOf(null, 1, null), series.map { it.num })
        assertEquals(listOf("2024", "5", "77"), listOf(series[0].name, series[0].categoryId, series[0].tmdbId))

        val categories: List<Category> = gson.fromJson(
            """[{"category_id":1,"category_name":"Filmes","parent_id":"0"}]""", CategoryListTypeToken().type)
        // parent_id "0" becomes the Int 0, and the list matches only through Category equality.
        assertEquals(listOf(Category("1", "Filmes", 0)), categories)
    }

    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Without the rewind the creator would start reading at the end of what was just
            // written.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            // The parcel goes back to the pool even when reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun modelsSurviveParcelRoundTrip() {
        // Null arguments check that absent values are written and read back as null, not as empty
        // text.
        val stream = XtreamStream(null, "Canal", "live", 7, "i", "3", null, "4", "ts", "epg", "p", null, null,
            null, null, null, null, null, null, "100", "200", "Jornal")
        assertEquals(stream, roundTrip(stream, XtreamStream.CREATOR))

        val series = XtreamSeries(4, "Série", null, "c", "p", "elenco", "d", "g", "2020", "5", "9", "t", "m", null)
        assertEquals(series, roundTrip(series, XtreamSeries.CREATOR))

        // The JSON fields as panels send them: arrays and strings go through as JSON text.
        val panelStream = gson.fromJson(
            """{"stream_id":8,"backdrop_path":["http://i/b.jpg"],"epg_title":"Jornal","epg_next_title":["Novela",2]}""", XtreamStream::class.java)
        // Arrays held as JSON text must survive the parcel unchanged for equality to hold.
        assertEquals(panelStream, roundTrip(panelStream, XtreamStream.CREATOR))
        val panelSeries = gson.fromJson("""{"series_id":5,"backdrop_path":["http://i/b.jpg","http://i/c.jpg"]}""", XtreamSeries::class.java)
        assertEquals(panelSeries, roundTrip(panelSeries, XtreamSeries.CREATOR))

        val epg = EpgResponse(listOf(EpgEntry("100", "200", "Jornal"), EpgEntry(null, "300", null)))
        assertEquals(epg, roundTrip(epg, EpgResponse.CREATOR))
    }
}
