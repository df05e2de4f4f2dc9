package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic List<Channel> type, which erasure would lose, for Gson.
 */
class ChannelListTypeToken : TypeToken<List<Channel>>()
