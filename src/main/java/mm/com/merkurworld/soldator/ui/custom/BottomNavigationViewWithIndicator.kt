package mm.com.merkurworld.soldator.ui.custom

private const val VARIABLE_DURATION = 300L

private const val DEFAULT_SCALE = 1.0f

/**
 * Scale ranges from DEFAULT_SCALE 1.0 up to 15.0.
 */
private const val MAX_SCALE = 15.0f

private const val BASE_DURATION = 300L
