package mm.com.merkurworld.soldator.utils

/**
 * Model class for handle error
 */
data class MerkurPortalType1Error(
  val error: String,
  val error_description: String
)
