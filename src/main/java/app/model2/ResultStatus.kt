package app.model2

/***
 * 처리 결과 상태값
 */
enum class ResultStatus {
    /**
     * Only two outcomes, with no pending or unknown state.
     */
    NORMAL,
    ERROR,
}
