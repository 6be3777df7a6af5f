/*
 * Re-exports four types from the net.ricecode string-similarity library under this package, so
 * callers can import them from here unchanged.
 */
package com.prisalor.maestrosmusic.redesign.util.similarity

// String similarity as served by net.ricecode:string-similarity.
typealias SimilarityStrategy = net.ricecode.similarity.SimilarityStrategy
typealias JaroWinklerStrategy = net.ricecode.similarity.JaroWinklerStrategy
typealias StringSimilarityService = net.ricecode.similarity.StringSimilarityService
typealias StringSimilarityServiceImpl = net.ricecode.similarity.StringSimilarityServiceImpl
