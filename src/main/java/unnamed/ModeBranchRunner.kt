package unnamed

class ModeBranchRunner(
    val controller: ModeController,
    val mode: ModeInput,
    val variant: Byte,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Variant 0 applies the primary action; any other value applies the secondary one.
        when (variant.toInt()) {
            0 -> {
                val target = controller.target
                if (target != null) {
                    controller.applyPrimary(target, mode)
                }
            }
            else -> {
                // The target is read when the runner is invoked. If it is null then, nothing is
                // applied.
                val target = controller.target
                if (target != null) {
                    controller.applySecondary(target, mode)
                }
            }
        }
    }
}
