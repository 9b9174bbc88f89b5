// The padding around an onboarding page (24 dp), made here because Java can't call PaddingValues(Dp).
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object OnboardingPadding {
    @JvmField
    val PAGE: PaddingValues = PaddingValues(24.dp)
}
