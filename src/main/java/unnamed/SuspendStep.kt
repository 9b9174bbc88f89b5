package unnamed

// Passes the producer's state and an emitted value to the transform and emits its non-null result;
// values that are not an Emission are skipped.
fun matEmissionStep(
  transform: suspend (Any?, Any?) -> Emission?,
): suspend (Producer, Any?) -> Unit = { producer, value ->
  if (value is Emission) {
    // The transform only ever sees values that are an Emission.
    val step = transform(producer.state, value)
    // A null result emits nothing, so the transform can drop values.
    if (step != null) {
      producer.emit(step)
    }
  }
}

// Passes the producer's state and any value to the transform and emits its non-null result.
fun matStep(
  transform: suspend (Any?, Any?) -> Emission?,
): suspend (Producer, Any?) -> Unit = { producer, value ->
  val step = transform(producer.state, value)
  if (step != null) {
    producer.emit(step)
  }
}
