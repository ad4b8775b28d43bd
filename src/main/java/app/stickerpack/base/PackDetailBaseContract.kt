/*
 * Marker interface that gives the pack detail screen's contract its own name.
 */
package app.stickerpack.base

import preferences.PackDetailBase

interface PackDetailBaseContract : PackDetailBase
