package app.ui

import app.action.ActionHandler

fun String.routeAction(action: ActionHandler) {
    // Matching is exact; 8203, 8204 and 8205 share handleCode with the code passed through, and
    // anything else goes to handleDefault.
    when (this) {
        "8001" -> action.handle8001()
        "8003" -> action.handle8003()
        "8101" -> action.handle8101()
        "8201" -> action.handle8201()
        "8301" -> action.handle8301()
        "8401" -> action.handle8401()
        "8501" -> action.handle8501()
        "8502" -> action.handle8502()
        "8202" -> action.handle8202()
        "8402" -> action.handle8402()
        "8002" -> action.handle8002()
        "8203", "8204", "8205" -> action.handleCode(this)
        else -> action.handleDefault()
    }
}
