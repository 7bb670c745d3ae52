package us.gallelor.android.data.dto

/**
 * An empty response object.
 */
class EmptyResponse
