select * from Customer order by id
