package viewmodel

import androidx.lifecycle.ViewModel

/** The remove-ads screen's view model; the screen keeps no state of its own in it. */
class RemoveAdsViewModel : ViewModel()
