/*
 * A suspend lambda that asks the sheet's DAO whether the package name already exists, and answers
 * false when the sheet has no DAO.
 */
package app.ixrarex

import kotlinx.coroutines.CoroutineScope

class CheckPackageNameCoroutine(
    private val sheet: NewPackageBottomSheet,
    private val packageName: String
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return sheet.packageDao?.isPackageNameExisted(packageName) ?: false
    }
}
