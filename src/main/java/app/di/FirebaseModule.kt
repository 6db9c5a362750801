package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Built once when this file initializes, by passing FirebaseModuleDefinition to module.
 */
val FirebaseModule: Module = module(moduleDeclaration = FirebaseModuleDefinition)
