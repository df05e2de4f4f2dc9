/*
 * Serves the player API and the M3U playlist from in-memory accounts and catalogue, matching
 * username and password on every call. Every action other than login needs only a known account,
 * whatever its status or expiry.
 */
package stubs

/*
 * Stands for an IPTV provider's Xtream Codes panel: player_api.php (login without an action, then
 * the actions get_live_categories, get_vod_categories, get_series_categories, get_live_streams,
 * get_vod_streams, get_series with an optional category_id, get_vod_info, get_series_info,
 * get_short_epg) and the M3U playlist get.php. Accounts, catalogue and programme guide are its own
 * data. The accounts are data like any other: none is active with an expiry date ahead, so every
 * Xtream login stays behind the app's subscription check; the catalogue and the playlist answer any
 * known account, as a panel does for a session the app restores.
 */
class PanelStub(port: Int = 0) : StubServer(port) {
    class Account(val username: String, val password: String, val status: String, val expDate: Long, val maxConnections: Int = 1)
    class Cat(val id: String, val name: String)
    class Live(val id: Int, val name: String, val categoryId: String, val epgId: String, val programmes: List<String>)
    class Movie(
        val id: Int, val name: String, val categoryId: String, val added: Long, val rating: String,
        val plot: String, val cast: String, val director: String, val genre: String, val releaseDate: String,
    )
    class Episode(val id: String, val num: Int, val title: String)
    class Series(val id: Int, val name: String, val categoryId: String, val plot: String, val seasons: Map<Int, List<Episode>>)

    private val now = System.currentTimeMillis() / 1000
    private val day = 86_400L

    val accounts = mutableListOf(
        Account("demo", "demo", "Active", now - 15 * day),
        Account("expirado", "expirado", "Expired", now - 60 * day),
        Account("banido", "banido", "Banned", now - 1 * day),
    )
    val liveCategories = mutableListOf(Cat("1", "Esportes"), Cat("2", "Notícias"), Cat("3", "Adultos +18"))
    val vodCategories = mutableListOf(Cat("10", "Ação"), Cat("11", "Comédia"))
    val seriesCategories = mutableListOf(Cat("20", "Drama"))
    val live = mutableListOf(
        Live(101, "SporTV", "1", "sportv.br", listOf("Flamengo x Palmeiras", "Redação SporTV", "Troca de Passes")),
        Live(102, "ESPN", "1", "espn.br", listOf("SportsCenter", "Real Madrid x Barcelona", "ESPN FC")),
        Live(103, "Premiere", "1", "premiere.br", listOf("Atlético-MG x Cruzeiro", "Premiere Show")),
        Live(201, "Globo News", "2", "globonews.br", listOf("Jornal das Dez", "Estúdio i", "GloboNews Mais")),
        Live(202, "CNN Brasil", "2", "cnn.br", listOf("CNN 360", "Live CNN")),
        Live(301, "Canal Privê", "3", "prive.br", listOf("Programação adulta")),
    )
    val movies = mutableListOf(
        Movie(1001, "Missão Resgate", "10", now - 2 * day, "7.4", "Uma equipe atravessa a fronteira para resgatar reféns.", "Ana Lima, João Reis", "Carla Souza", "Ação", "2023-05-10"),
        Movie(1002, "Velocidade Máxima", "10", now - 9 * day, "6.8", "Um piloto precisa vencer a última corrida.", "Pedro Alves", "Rui Costa", "Ação", "2021-11-02"),
        Movie(1003, "Família em Apuros", "11", now - 1 * day, "6.1", "Férias que dão errado do começo ao fim.", "Marta Dias", "Lia Prado", "Comédia", "2022-01-20"),
        Movie(1004, "O Casamento do Ano", "11", now - 30 * day, "5.9", "Dois casamentos marcados no mesmo salão.", "Beto Sá", "Lia Prado", "Comédia", "2020-07-07"),
    )
    val series = mutableListOf(
        Series(5001, "A Fazenda Velha", "20", "Três irmãs herdam uma fazenda em ruínas.", mapOf(
            1 to listOf(Episode("50011", 1, "Chegada"), Episode("50012", 2, "A Colheita")),
            2 to listOf(Episode("50021", 1, "Tempestade")),
        )),
        Series(5002, "Plantão Noturno", "20", "A rotina de um hospital durante a madrugada.", mapOf(
            1 to listOf(Episode("50031", 1, "Primeira Noite"), Episode("50032", 2, "Emergência"), Episode("50033", 3, "Alta")),
        )),
    )

    override fun route(call: Call): Reply = when (call.path) {
        "player_api.php" -> playerApi(call)
        "get.php" -> playlist(call)
        else -> notFound()
    }

    private fun account(call: Call): Account? =
        accounts.firstOrNull { it.username == call.query["username"] && it.password == call.query["password"] }

    private fun playerApi(call: Call): Reply {
        val account = account(call)
        val action = call.query["action"]
        if (action == null) return json(login(account))
        // Panels answer the actions of unknown credentials with 401 and auth 0.
        if (account == null) return json(mapOf("user_info" to mapOf("auth" to 0)), 401)
        val categoryId = call.query["category_id"]
        return when (action) {
            "get_live_categories" -> json(categories(liveCategories))
            "get_vod_categories" -> json(categories(vodCategories))
            "get_series_categories" -> json(categories(seriesCategories))
            "get_live_streams" -> json(live.filter { categoryId == null || it.categoryId == categoryId }.mapIndexed { i, s ->
                mapOf("num" to i + 1, "name" to s.name, "stream_type" to "live", "stream_id" to s.id, "stream_icon" to "",
                    "epg_channel_id" to s.epgId, "added" to (now - 100 * day).toString(), "category_id" to s.categoryId)
            })
            "get_vod_streams" -> json(movies.filter { categoryId == null || it.categoryId == categoryId }.mapIndexed { i, m ->
                mapOf("num" to i + 1, "name" to m.name, "stream_type" to "movie", "stream_id" to m.id, "stream_icon" to "",
                    "rating" to m.rating, "added" to m.added.toString(), "category_id" to m.categoryId, "container_extension" to "mp4")
            })
            "get_series" -> json(series.filter { categoryId == null || it.categoryId == categoryId }.mapIndexed { i, s ->
                mapOf("num" to i + 1, "name" to s.name, "series_id" to s.id, "cover" to "", "plot" to s.plot, "category_id" to s.categoryId)
            })
            "get_vod_info" -> movies.firstOrNull { it.id.toString() == call.query["vod_id"] }?.let { m ->
                json(mapOf(
                    "info" to mapOf("plot" to m.plot, "cast" to m.cast, "director" to m.director, "genre" to m.genre,
                        "releasedate" to m.releaseDate, "rating" to m.rating),
                    "movie_data" to mapOf("stream_id" to m.id, "name" to m.name, "category_id" to m.categoryId, "container_extension" to "mp4"),
                ))
            } ?: json(emptyList<Any>())
            "get_series_info" -> series.firstOrNull { it.id.toString() == call.query["series_id"] }?.let { s ->
                json(mapOf(
                    "seasons" to s.seasons.keys.map { mapOf("season_number" to it, "name" to "Temporada $it") },
                    "info" to mapOf("name" to s.name, "plot" to s.plot, "category_id" to s.categoryId),
                    // Keyed by season, each an array, as most panels send them.
                    "episodes" to s.seasons.entries.associate { (season, eps) ->
                        season.toString() to eps.map { e ->
                            mapOf("id" to e.id, "episode_num" to e.num, "title" to e.title, "season" to season, "container_extension" to "mp4")
                        }
                    },
                ))
            } ?: json(emptyList<Any>())
            "get_short_epg" -> json(mapOf("epg_listings" to shortEpg(call)))
            else -> json(mapOf("success" to false, "message" to "Ação desconhecida: $action"), 400)
        }
    }

    private fun login(account: Account?): Map<String, Any?> = if (account == null) {
        // No user_info: rejected credentials.
        mapOf("user_info" to null)
    } else {
        mapOf(
            "user_info" to mapOf(
                "username" to account.username, "auth" to 1, "status" to account.status,
                "exp_date" to account.expDate.toString(), "is_trial" to "0", "active_cons" to "0",
                "max_connections" to account.maxConnections.toString(),
            ),
            "server_info" to mapOf("url" to "localhost", "port" to port.toString(), "server_protocol" to "http",
                "timestamp_now" to System.currentTimeMillis() / 1000),
        )
    }

    private fun categories(list: List<Cat>) = list.map { mapOf("category_id" to it.id, "category_name" to it.name, "parent_id" to 0) }

    /**
     * Hour-long programmes from the start of the current hour, cycling through the channel's titles;
     * the first is on the air now. limit (default 4) caps the count, as on real panels.
     */
    private fun shortEpg(call: Call): List<Map<String, String>> {
        // Titles go out as plain text with no description, whereas Xtream Codes panels send title
        // and description base64-encoded in get_short_epg.
        val channel = live.firstOrNull { it.id.toString() == call.query["stream_id"] } ?: return emptyList()
        val limit = call.query["limit"]?.toIntOrNull() ?: 4
        val nowSec = System.currentTimeMillis() / 1000
        val hourStart = nowSec - nowSec % 3600
        return (0 until limit).map { i ->
            val start = hourStart + i * 3600
            mapOf(
                "title" to channel.programmes[((hourStart / 3600 + i) % channel.programmes.size).toInt()],
                "start_timestamp" to start.toString(),
                "stop_timestamp" to (start + 3600).toString(),
                "epg_id" to channel.epgId,
            )
        }
    }

    /** get.php?username=&password=&type=m3u_plus: the account's live channels and movies. */
    private fun playlist(call: Call): Reply {
        // The type and output parameters are ignored, so every request gets the same list with tvg
        // attributes and .ts live links. On Xtream Codes, plain m3u leaves those attributes out,
        // and output picks the link format.
        val account = account(call) ?: return Reply(401, "", "text/plain")
        fun streamUrl(kind: String, id: Int, ext: String) = "$url$kind/${account.username}/${account.password}/$id.$ext"
        val text = buildString {
            append("#EXTM3U\n")
            for (s in live) {
                val group = liveCategories.firstOrNull { it.id == s.categoryId }?.name.orEmpty()
                append("#EXTINF:-1 tvg-id=\"${s.epgId}\" tvg-name=\"${s.name}\" tvg-logo=\"\" group-title=\"$group\",${s.name}\n")
                append(streamUrl("live", s.id, "ts")).append('\n')
            }
            for (m in movies) {
                val group = vodCategories.firstOrNull { it.id == m.categoryId }?.name.orEmpty()
                append("#EXTINF:-1 tvg-id=\"\" tvg-name=\"${m.name}\" tvg-logo=\"\" group-title=\"$group\",${m.name}\n")
                append(streamUrl("movie", m.id, "mp4")).append('\n')
            }
        }
        return Reply(200, text, "audio/x-mpegurl; charset=utf-8")
    }

    companion object {
        /** Starts the stand-in on the port given as the first argument (default 8081). */
        @JvmStatic
        fun main(args: Array<String>) = serveForever(PanelStub(portArg(args, 8081)), "Painel IPTV")
    }
}
