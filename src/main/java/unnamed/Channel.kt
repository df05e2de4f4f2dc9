package unnamed

/** Element type of CategoryListTypeToken; nothing reads its fields. */
class Channel
