package drafts

import app.base.BaseViewModel

/**
 * The drafts tab's view model; the fragment keeps the drafts itself.
 */
class DraftViewModel : BaseViewModel()
