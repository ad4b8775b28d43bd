package app.stickerpack.base

import core.PackDetailBase

/**
 * Marker interface that adds no members of its own to PackDetailBase.
 */
interface PackDetailBaseContract : PackDetailBase
