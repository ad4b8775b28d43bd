package preferences

/**
 * The preference helper the dependency graph provides.
 */
interface PackDetailBase
