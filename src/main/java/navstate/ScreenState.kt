package navstate

import com.jaltaren.am.home.product.ProductFinishRef
import com.jaltaren.am.home.product.ProductItemClickRef

/** The products screen's handlers (a product's click, the back button), as `screens.ScreenContent` takes them. */
class ScreenState(val onClick: ProductItemClickRef, val onFinish: ProductFinishRef)
