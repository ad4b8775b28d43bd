package api

/**
 * The Retrofit service the graph provides; the app calls no endpoint of it.
 */
interface FakerAPI
