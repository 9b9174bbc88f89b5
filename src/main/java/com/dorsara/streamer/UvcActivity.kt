// The UVC camera screen: the notification target of UvcService and, like StreamerActivity, a camera screen with the
// app's settings store (BaseStreamerActivity). No file of the tree shows its screen; it holds only what callers use.
package com.dorsara.streamer

import unnamed.BaseStreamerActivity

open class UvcActivity : BaseStreamerActivity()
