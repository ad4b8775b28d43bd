package app.stickerpack.base

import javax.inject.Inject

/**
 * The graph's data manager.
 */
class AppDataManager @Inject constructor() : PackDetailBaseContract
