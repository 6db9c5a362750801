package app.di

/**
 * Built once when this file initializes, from DatabaseModuleDefinition via a5.n_2.o.
 */
val DatabaseModule: zc.a_2 = a5.n_2.o(DatabaseModuleDefinition)
