/*
 * Lists the export formats; extension is the file suffix without a dot.
 */
package app.schedule.ui

/**
 * The timetable export formats with their file extensions; XLS is the Excel (BIFF8) sheet.
 */
enum class ExportFormat(val extension: String) {
    CSV("csv"),
    HTML("html"),
    XLS("xls")
}
