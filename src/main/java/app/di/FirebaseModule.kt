package app.di

/**
 * Built once when this file initializes, by passing FirebaseModuleDefinition to a5.n_2.o.
 */
val FirebaseModule: zc.a_2 = a5.n_2.o(FirebaseModuleDefinition)
