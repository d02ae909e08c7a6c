package app.callback

/**
 * Marker for the callback an input view hands its data to; it declares no member.
 */
interface DataCallback
