package unnamed

class FallbackFloatFlow(
    val upstream: FrameDispatchRequest<Float>,
    val key: StringWrapper,
    val defaultValue: Float
) : FrameDispatchRequest<ValueProvider2> {
    /**
     * A missing key emits defaultValue instead of null.
     */
    override suspend fun emit(value: ValueProvider2) {
        val stored = value.get(key) as Float?
        upstream.emit(stored ?: defaultValue)
    }
}
