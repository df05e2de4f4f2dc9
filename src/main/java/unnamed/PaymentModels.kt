/*
 * Gson bodies of the renewal flow: the plans list, the request that generates a PIX for a plan and
 * its answer, and the confirm call the view model repeats with the payment id. The SerializedName
 * keys give the backend's snake_case names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlansResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("plans") val plans: List<Plan> = emptyList()
)

data class Plan(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("screens") val screens: Int = 1,
    @SerializedName("price") val price: Double = 0.0,
    // Marks the plan the account already has, when current_plan_id was sent.
    @SerializedName("current") val current: Boolean = false
)

/**
 * Every field may be null, and Gson leaves null fields out of the JSON by default.
 */
data class PixRequest(
    @SerializedName("device_key") val deviceKey: String? = null,
    @SerializedName("plan_id") val planId: Int? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("password") val password: String? = null
)

data class PixResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("payment_id") val paymentId: String? = null,
    @SerializedName("amount") val amount: Double = 0.0,
    // The "copia e cola" code and its QR code as a data URI (base64 PNG).
    @SerializedName("pix_code") val pixCode: String? = null,
    @SerializedName("qr_code_image") val qrCodeImage: String? = null,
    @SerializedName("payment_url") val paymentUrl: String? = null
)

data class ConfirmPaymentRequest(
    @SerializedName("payment_id") val paymentId: String = ""
)

/**
 * The view model compares status ignoring case and keeps asking on any other value.
 */
data class ConfirmPaymentResponse(
    @SerializedName("success") val success: Boolean = false,
    // "pendente" until the payment is received, then "aprovado".
    @SerializedName("status") val status: String = "",
    @SerializedName("message") val message: String? = null
)
