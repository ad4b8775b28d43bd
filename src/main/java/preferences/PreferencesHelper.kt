package preferences

import javax.inject.Inject

/**
 * The graph's preference helper.
 */
class PreferencesHelper @Inject constructor() : PackDetailBase
