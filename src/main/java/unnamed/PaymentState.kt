/*
 * Two separate states for the renewal screen: ScreenState for loading the plans, which live in
 * PaymentViewModel.plans, and PaymentStatus for the PIX, which goes back to IdleStatus once the
 * code is shown and polling starts.
 */
package unnamed

/** The renewal screen: plans loading, the load failed, or the plans are ready. */
sealed class ScreenState {
    data object LoadingState : ScreenState()
    data class ErrorState(val message: String) : ScreenState()
    data object SuccessState : ScreenState()
}

/**
 * The PIX payment: none, being generated, or settled by the backend with its status
 * ("aprovado" or "cancelado").
 */
sealed class PaymentStatus {
    data object IdleStatus : PaymentStatus()
    data object PendingStatus : PaymentStatus()
    data class ConfirmedStatus(val status: String) : PaymentStatus()
}
